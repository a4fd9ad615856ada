/*
 * Three media kinds: video, image, or video and image together.
 */
package com.ralvirix.common;

public enum MediaType {
    VIDEO,
    IMAGE,
    VIDEO_IMAGE
}
