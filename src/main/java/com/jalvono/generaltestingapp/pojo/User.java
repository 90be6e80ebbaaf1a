/*
 * Holds either a File or a name: each constructor sets one and leaves the other null, passing
 * nameOrFile through unchanged.
 */
package com.jalvono.generaltestingapp.pojo;

import java.io.File;

public class User {
    public File file;
    public String name;
    public boolean nameOrFile;

    public User(File file, boolean nameOrFile) {
        this.file = file;
        this.nameOrFile = nameOrFile;
    }

    public User(String name, boolean nameOrFile) {
        this.name = name;
        this.nameOrFile = nameOrFile;
    }
}
