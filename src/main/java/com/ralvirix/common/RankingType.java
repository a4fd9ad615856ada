/*
 * Three ranking kinds whose lowercased names equal the Constantes RANKING_TYPE values.
 */
package com.ralvirix.common;

public enum  RankingType {
    TOTAL,
    PERIOD,
    FRIENDS
}
