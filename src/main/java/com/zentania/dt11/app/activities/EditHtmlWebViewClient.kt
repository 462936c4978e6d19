package com.zentania.dt11.app.activities

import app.common.CustomWebViewClient

class EditHtmlWebViewClient : CustomWebViewClient() {
}
