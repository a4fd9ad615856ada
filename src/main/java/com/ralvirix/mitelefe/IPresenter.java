package com.ralvirix.mitelefe;

/**
 * Interface for presenter
 */

public interface IPresenter {
}
