// Stand-in for the Audience Network SDK's AdError: handed to onError when a load fails.
package com.facebook.ads;

public class AdError {
}
