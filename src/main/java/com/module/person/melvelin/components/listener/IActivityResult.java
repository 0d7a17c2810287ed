/*
 * Callback contract for passing on an activity result with a tag and a type.
 */
package com.module.person.melvelin.components.listener;

import android.content.Intent;

public interface IActivityResult {
    void onActivityResult(int tag, int type, Intent intent);
}
