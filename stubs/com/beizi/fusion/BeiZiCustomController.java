// Stand-in for the BeiZi (fusion) ad SDK: the privacy switches an app overrides.
package com.beizi.fusion;

public abstract class BeiZiCustomController {
    public boolean a() {
        return true;
    }

    public boolean b() {
        return true;
    }

    public boolean c() {
        return true;
    }

    public boolean d() {
        return true;
    }
}
