// Stand-in for com.google.android.gms.common.api.Api (Google Play services): the type of an API
// handed to GoogleApiClient.Builder.addApi, such as Games.API.
package com.google.android.gms.common.api;

public final class Api {
}
