/*
 * Empty FileProvider subclass; its behaviour comes entirely from the androidx FileProvider.
 */
package com.calberel.support;

import androidx.core.content.FileProvider;

public class BangBangFileProvider extends FileProvider {
}
