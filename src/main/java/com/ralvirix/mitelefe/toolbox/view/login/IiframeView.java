/*
 * Marker view type for the web login screen, adding nothing to IToolboxView.
 */
package com.ralvirix.mitelefe.toolbox.view.login;

import com.ralvirix.mitelefe.toolbox.IToolboxView;

public interface IiframeView extends IToolboxView {
}
