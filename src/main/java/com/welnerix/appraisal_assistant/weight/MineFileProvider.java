/*
 * Empty FileProvider subclass; all its behaviour comes from FileProvider.
 */
package com.welnerix.appraisal_assistant.weight;

import androidx.core.content.FileProvider;

public class MineFileProvider  extends FileProvider {
}
