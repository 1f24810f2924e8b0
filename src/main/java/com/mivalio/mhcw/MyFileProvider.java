/*
 * Inherits all behaviour from the support library's FileProvider and adds nothing.
 */
package com.mivalio.mhcw;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
    //站位类MyFileProvider，用来注册Provider
}
