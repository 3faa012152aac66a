/*
 * Empty FileProvider subclass; all content-URI sharing behaviour is inherited unchanged.
 */
package com.leon.lfilepickerlibrary.utils;

import androidx.core.content.FileProvider;

public class NewFileProvider extends FileProvider {
}
