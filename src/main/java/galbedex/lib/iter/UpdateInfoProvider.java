/*
 * AppUpdateHelper reads getUpdateInfo on every use, so a replaced value takes effect at once.
 */
package galbedex.lib.iter;

import androidx.annotation.Nullable;

import galbedex.lib.entity.UpdateInfo;

public interface UpdateInfoProvider {
    @Nullable
    UpdateInfo getUpdateInfo();
}
