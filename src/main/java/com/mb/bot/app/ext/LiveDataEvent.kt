/*
 * Singleton holding app-wide events, so any screen can post or observe login, document, material
 * and model-essay events through UnPeekLiveData instances.
 */
package com.mb.bot.app.ext

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.mb.bot.app.data.response.MaterialBean
import com.mb.bot.app.data.response.ModelEssayBean

/**
 * 全局共享的事件
 */
 object LiveDataEvent {
     /**
      * Declared var, unlike the others, so this instance itself can be reassigned.
      */
     var docEvent: @JvmSuppressWildcards UnPeekLiveData<Boolean> = UnPeekLiveData();
     val loginEvent: @JvmSuppressWildcards UnPeekLiveData<Boolean> = UnPeekLiveData();
     val materialEvent: @JvmSuppressWildcards UnPeekLiveData<MaterialBean> = UnPeekLiveData();
     val modelEssayEvent: @JvmSuppressWildcards UnPeekLiveData<ModelEssayBean> = UnPeekLiveData();

}
