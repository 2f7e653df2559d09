// Stand-in for AppUpdater's UpdateFrom (com.github.javiersantos:AppUpdater, not served here): where
// the latest version is read; JSON is a file at a given address.
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    JSON
}
