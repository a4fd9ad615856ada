/*
 * Holds a ranking of a given type: ranked users, each with profile data, raw points JSON and a
 * position, plus the current user's entry, whose points is an int.
 */
package com.ralvirix.common.model;

import com.google.gson.JsonObject;
import com.ralvirix.core.models.UserData;

import java.io.Serializable;
import java.util.ArrayList;

public class RankingModel implements Serializable {

    public String type;
    public class User implements Serializable
    {
        public UserData data;
        public JsonObject points;
        public int position;
    }

    public ArrayList<User> users;

    public class Me implements Serializable
    {
        public UserData data;
        public int points;
        public int position;
    }

    public Me me;
}
