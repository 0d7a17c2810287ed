/*
 * Callbacks a download reports through: progress, finished file path, or failure.
 */
package com.base.app.core.update;

public interface DlowloadListener {


    public void progress(int progress);

    public void complete(String filePath);

    public void failed();



}
