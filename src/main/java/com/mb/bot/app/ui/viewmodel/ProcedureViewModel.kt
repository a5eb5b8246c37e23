/*
 * Each method sends one writing request through rxHttpRequest and stores the awaited result in its
 * own LiveData, which the screens observe. generateAbstract, generateOutlines, checkGenerateText
 * and generateText take the same seven inputs (title, scene, keywords, document type, an optional
 * generation id, the abstract and optional outlines) and differ only in the repository call, the
 * target LiveData and the loading settings. checkGenerateResult follows the text's progress by
 * generation id, updateOnline saves a document and docDetail loads one.
 */
package com.mb.bot.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.data.response.CheckGenerateResultBean
import com.mb.bot.app.data.response.DocBean
import com.mb.bot.app.data.response.FiltrateBean
import com.mb.bot.app.data.response.UpdateOnlineBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

/**
 * Requests of the two AI writing screens: the step-by-step flow (ProcedureActivity) and title
 * writing (TitleWriteActivity), which share the result polling and the saving.
 */
class ProcedureViewModel : BaseViewModel() {
    //写作类型、写作场景
    val listByTagTypeData = MutableLiveData<ArrayList<FiltrateBean>>()

    //稿件示例、关键词示例
    val dictBatchListData = MutableLiveData<Any>()

    //摘要
    val generateAbstractData = MutableLiveData<Any>()

    //大纲
    val generateOutlinesData = MutableLiveData<Any>()

    //敏感信息校验
    val checkGenerateTextData = MutableLiveData<Any>()

    //正文
    val generateTextData = MutableLiveData<Any>()

    //正文生成进度
    val checkGenerateResultData = MutableLiveData<CheckGenerateResultBean>()

    //保存文档
    val updateOnlineData = MutableLiveData<UpdateOnlineBean>()

    //标题生成文章、续写
    val generateArticleData = MutableLiveData<Any>()
    val continueToGenerateArticleData = MutableLiveData<Any>()

    //文档详情
    val docDetailData = MutableLiveData<DocBean>()

    /**
     * tagType, level and parentId go to the repository unchanged; the returned list replaces
     * whatever listByTagTypeData held before, so each level's list overwrites the previous one.
     */
    fun listByTagType(tagType: Int, level: Int, parentId: Int) {
        rxHttpRequest {
            onRequest = {
                listByTagTypeData.value = UserRepository.listByTagType(tagType, level, parentId).await()
            }
            loadingType = 0
            requestCode = "smartWriting/listByTagType"
        }
    }

    /**
     * Fetches several dictionary types in a single request; the result is stored as Any, so
     * observers must cast it themselves.
     */
    fun dictBatchList(dictTypeList: List<String>) {
        rxHttpRequest {
            onRequest = {
                dictBatchListData.value = UserRepository.dictBatchList(dictTypeList).await()
            }
            loadingType = 0
            requestCode = "dictData/dictBatchList"
        }
    }

    /**
     * generateId and outlines may be null and are passed through as given. loadingMessage is set
     * only on the four generating calls; checkGenerateText, updateOnline and docDetail use loading
     * type 1 without one.
     */
    fun generateAbstract(
        title: String,
        scene: String,
        keyWord: List<String>,
        docType: String,
        generateId: String?,
        abstract: String,
        outlines: List<String>?
    ) {
        rxHttpRequest {
            onRequest = {
                generateAbstractData.value = UserRepository.generateAbstract(
                    title, scene, keyWord, docType, generateId, abstract, outlines
                ).await()
            }
            loadingType = 1
            loadingMessage = "摘要生成中..."
            requestCode = "smartWriting/generateAbstract"
        }
    }

    fun generateOutlines(
        title: String,
        scene: String,
        keyWord: List<String>,
        docType: String,
        generateId: String?,
        abstract: String,
        outlines: List<String>?
    ) {
        rxHttpRequest {
            onRequest = {
                generateOutlinesData.value = UserRepository.generateOutlines(
                    title, scene, keyWord, docType, generateId, abstract, outlines
                ).await()
            }
            loadingType = 1
            loadingMessage = "大纲生成中..."
            requestCode = "smartWriting/generateOutlines"
        }
    }

    /**
     * Takes the same seven inputs as generateText, so both can be called with one set of values;
     * unlike generateText it uses loading type 1, the value for which the base view shows its
     * loading dialog.
     */
    fun checkGenerateText(
        title: String,
        scene: String,
        keyWord: List<String>,
        docType: String,
        generateId: String?,
        abstract: String,
        outlines: List<String>?
    ) {
        rxHttpRequest {
            onRequest = {
                checkGenerateTextData.value = UserRepository.checkGenerateText(
                    title, scene, keyWord, docType, generateId, abstract, outlines
                ).await()
            }
            loadingType = 1
            requestCode = "smartWriting/checkGenerateText"
        }
    }

    /**
     * The generating dialog of the screen is shown meanwhile, so no loading is shown here.
     */
    fun generateText(
        title: String,
        scene: String,
        keyWord: List<String>,
        docType: String,
        generateId: String?,
        abstract: String,
        outlines: List<String>?
    ) {
        rxHttpRequest {
            onRequest = {
                generateTextData.value = UserRepository.generateText(
                    title, scene, keyWord, docType, generateId, abstract, outlines
                ).await()
            }
            loadingType = 0
            requestCode = "smartWriting/generateText"
        }
    }

    /**
     * Uses loading type 0, so repeated calls show no dialog; each answer replaces
     * checkGenerateResultData, so observers always see the latest progress.
     */
    fun checkGenerateResult(generateId: String) {
        rxHttpRequest {
            onRequest = {
                checkGenerateResultData.value = UserRepository.checkGenerateResult(generateId).await()
            }
            loadingType = 0
            requestCode = "smartWriting/checkGenerateResult"
        }
    }

    /**
     * An empty id saves a new document; otherwise that document is overwritten.
     */
    fun updateOnline(content: String, name: String, id: String = "") {
        // The default empty id lets a caller save without one; the response arrives typed as
        // UpdateOnlineBean.
        rxHttpRequest {
            onRequest = {
                updateOnlineData.value = UserRepository.updateOnline(content, name, id).await()
            }
            loadingType = 1
            requestCode = "documentInfo/updateOnline"
        }
    }

    /**
     * keyWords is one string here, not the list the step-by-step calls take.
     */
    fun generateArticle(title: String, keyWords: String) {
        rxHttpRequest {
            onRequest = {
                generateArticleData.value = UserRepository.generateArticle(title, keyWords).await()
            }
            loadingType = 1
            loadingMessage = "文章生成中..."
            requestCode = "smartWriting/generateArticle"
        }
    }

    /**
     * The result goes to continueToGenerateArticleData, a separate LiveData from
     * generateArticleData, so the screen can tell a continuation from a fresh article.
     */
    fun continueToGenerateArticle(content: String) {
        rxHttpRequest {
            onRequest = {
                continueToGenerateArticleData.value = UserRepository.continueToGenerateArticle(content).await()
            }
            loadingType = 1
            loadingMessage = "续写中..."
            requestCode = "smartWriting/continueToGenerateArticle"
        }
    }

    /**
     * Loads a saved document by id behind the loading dialog; the result is typed as DocBean.
     */
    fun docDetail(id: String) {
        rxHttpRequest {
            onRequest = {
                docDetailData.value = UserRepository.docDetail(id).await()
            }
            loadingType = 1
            requestCode = "documentInfo/view"
        }
    }
}
