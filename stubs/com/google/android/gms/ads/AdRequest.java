// Stand-in for the ad SDK's public AdRequest and its Builder, on the stand-in request d.c.b.a.a.e_2.
package com.google.android.gms.ads;

import d.c.b.a.a.e_2;

public class AdRequest extends e_2 {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends e_2.a {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
