/*
 * Inherits all of the AndroidX FileProvider's behaviour unchanged.
 */
package com.dalritix.sipakar.android.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
