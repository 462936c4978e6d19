/*
 * WebView client for the HTML preview in ActivityEditHtml; it adds nothing to AppWebViewClient.
 */
package com.zentania.dt11.app.activities

import app.common.AppWebViewClient

class EditHtmlWebViewClient : AppWebViewClient() {
}
