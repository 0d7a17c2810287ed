/*
 * Forwards an Activity result (request code, result code, Intent) and accepts one FileEntity to
 * add.
 */
package com.module.unit.melvelin.components.listener.listener;

import android.content.Intent;

import com.base.app.core.model.entity.other.FileEntity;

public interface IActivityResult {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void addFile(FileEntity entity);
}
