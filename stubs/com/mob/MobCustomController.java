// Stand-in for MobSDK's privacy controller (com.mob, the MobTech SDK): the app overrides what it allows.
package com.mob;

public class MobCustomController {
    public boolean isAppListDataEnable() {
        return true;
    }
}
