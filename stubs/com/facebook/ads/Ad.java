// Stand-in for the Audience Network SDK's Ad (an Android archive not built here): what every ad is.
package com.facebook.ads;

public interface Ad {
}
