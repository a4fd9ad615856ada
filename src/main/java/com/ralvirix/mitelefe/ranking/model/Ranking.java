/*
 * Serializable record of a ranked user: their point total, their position and their profile data.
 */
package com.ralvirix.mitelefe.ranking.model;

import com.ralvirix.core.models.UserData;

import java.io.Serializable;

public class Ranking implements Serializable {
    public long points;
    public long position;
    public UserData userData;

    public Ranking(long cantLikes, long position, UserData userData) {
        // The constructor's cantLikes argument is stored as the points total.
        this.points = cantLikes;
        this.position = position;
        this.userData = userData;
    }
}
