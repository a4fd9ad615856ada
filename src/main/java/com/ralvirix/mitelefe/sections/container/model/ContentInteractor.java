/*
 * Declares one callback that receives a deeplink string to open.
 */
package com.ralvirix.mitelefe.sections.container.model;

public interface ContentInteractor {
     void openDeeplink(String deeplink);

}
