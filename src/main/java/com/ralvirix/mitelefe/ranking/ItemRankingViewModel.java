/*
 * Holds one ranking row's display values as observable strings. The constructor fills them once,
 * and setRanking overwrites the same fields so a reused row updates in place. Position is shown
 * with a leading "#", so position 3 appears as "#3", and points are shown as decimal text.
 */
package com.ralvirix.mitelefe.ranking;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import com.ralvirix.mitelefe.ranking.model.Ranking;

public class ItemRankingViewModel extends BaseObservable {
    Ranking ranking;
    public ObservableField<String> userName;
    public ObservableField<String> points;
    public ObservableField<String> position;
    public ObservableField<String> urlAvatar;

    public ItemRankingViewModel(Ranking ranking) {
        this.ranking = ranking;
        this.userName = new ObservableField<>(ranking.userData.name);
        this.points = new ObservableField<>(String.valueOf(ranking.points));
        this.position = new ObservableField<>("#" + this.ranking.position);
        this.urlAvatar = new ObservableField<>(ranking.userData.photo_url);
    }

    /**
     * Keeps the same ObservableField objects and only sets new values, so the existing binding
     * picks up the change without being rebuilt.
     */
    public void setRanking(Ranking ranking) {
        this.ranking = ranking;
        this.userName.set(ranking.userData.name);
        this.points.set(String.valueOf(ranking.points));
        this.position.set("#" + this.ranking.position);
        this.urlAvatar.set(ranking.userData.photo_url);
    }
}
