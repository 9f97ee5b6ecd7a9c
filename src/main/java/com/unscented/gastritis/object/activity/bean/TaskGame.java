/*
 * Holds the tab titles and, for each tab, a list of games; both are handed to the game pager's
 * adapter.
 */
package com.unscented.gastritis.object.activity.bean;

import com.unscented.gastritis.object.index.bean.GameInfo;

import java.util.List;

public class TaskGame {
    public List<String> titles;
    public List<List<GameInfo>> games;

    public List<String> getTitles() {
        return titles;
    }

    public List<List<GameInfo>> getGames() {
        return games;
    }
}
