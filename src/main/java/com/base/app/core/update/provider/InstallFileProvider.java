package com.base.app.core.update.provider;

import androidx.core.content.FileProvider;

/**
 * 功  能：安装包的提供者
 */
public class InstallFileProvider extends FileProvider {
}
