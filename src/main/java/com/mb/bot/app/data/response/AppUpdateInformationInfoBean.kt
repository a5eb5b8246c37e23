/*
 * Holds app update details: version code and name, an update state, update notes and a download
 * URL.
 */
package com.mb.bot.app.data.response

data class AppUpdateInformationInfoBean(val appVersionCode:Int,
                                        val appVersionName:String,
                                        val updateState: Int,
                                        val updateContent:String,
                                        val downloadUrl:String)
