/*
 * Holds a game's name, which is shown as one line of its tab page.
 */
package com.unscented.gastritis.object.index.bean;

public class GameInfo {
    public String name;

    public String getName() {
        return name;
    }
}
