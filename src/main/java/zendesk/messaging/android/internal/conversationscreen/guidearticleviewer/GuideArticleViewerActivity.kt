/*
 * The help-centre article viewer: start loads the article (extra articleId, in extra locale) from
 * the help centre of the channel's brand and opens the screen: the article header (close, share),
 * the article's title and text, and the feedback banner whose Yes / No sends the reader's vote.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.dto.BrandsDto
import app.dto.BrandDto
import app.feedback.FeedbackBannerProps
import app.feedback.FeedbackBannerState
import app.feedback.FeedbackBannerStateBuilder
import app.guide.Brand
import app.guide.GuideArticle
import app.guide.GuideKitSettings
import app.ui.articleheader.ArticleHeaderConfig
import app.ui.articleheader.ArticleHeaderState
import app.ui.articleheader.ArticleHeaderStateBuilder
import com.cubostecnologia.zigcliente.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import util.functions.UnaryFunction
import zendesk.android.Zendesk
import zendesk.guidekit.android.internal.di.module.NetworkModule
import zendesk.guidekit.android.internal.di.module.RetrofitProvider
import zendesk.guidekit.android.internal.rest.BrandsApi
import zendesk.guidekit.android.internal.rest.HelpCenterApi
import zendesk.ui.android.conversation.articleviewer.articlecontent.`ArticleContentState$ArticleLoadingStatus` as LoadingStatus
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView
import zendesk.ui.android.conversation.articleviewer.articleheader.`ArticleHeaderState$ButtonName` as ButtonName
import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderView
import zendesk.ui.android.conversation.articleviewer.feedbackbanner.ArticleFeedbackBannerView

class GuideArticleViewerActivity : AppCompatActivity() {
    lateinit var header: ArticleHeaderView
    lateinit var content: ArticleContentView
    lateinit var feedbackBanner: ArticleFeedbackBannerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val articleId = intent.getLongExtra(EXTRA_ARTICLE_ID, 0)
        val htmlUrl = intent.getStringExtra(EXTRA_HTML_URL)
        val loaded = intent.hasExtra(EXTRA_TITLE)
        header = ArticleHeaderView(this)
        content = ArticleContentView(this)
        feedbackBanner = ArticleFeedbackBannerView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(BACKGROUND)
            addView(header)
            addView(ScrollView(context).apply { addView(content) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(feedbackBanner)
        })
        header.render(function { _ ->
            ArticleHeaderConfig(ArticleHeaderStateBuilder().apply {
                cache = function { name -> onHeaderButton(name as ButtonName, htmlUrl) }
                state = ArticleHeaderState(BACKGROUND, BACKGROUND, TEXT, ACCENT, htmlUrl != null, false)
            })
        })
        content.render(
            if (loaded) LoadingStatus.SUCCESS else LoadingStatus.FAILED,
            intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_BODY), TEXT,
        )
        feedbackBanner.render(function { _ ->
            FeedbackBannerProps(FeedbackBannerStateBuilder().apply {
                transform = function { option -> vote(articleId, (option as kl.a_2).a) }
                state = FeedbackBannerState(TEXT, BACKGROUND, ACCENT, listOf(
                    kl.a_2(VOTE_UP, getString(R.string.guide_article_feedback_yes)),
                    kl.a_2(VOTE_DOWN, getString(R.string.guide_article_feedback_no)),
                ))
            })
        })
        feedbackBanner.visibility = if (loaded) android.view.View.VISIBLE else android.view.View.GONE
    }

    private fun onHeaderButton(name: ButtonName, htmlUrl: String?) {
        when (name) {
            ButtonName.SHARE -> startActivity(Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, htmlUrl), null))
            else -> finish()
        }
    }

    /** Sends the reader's vote; the banner thanks them, or offers the options again when it failed. */
    private fun vote(articleId: Long, direction: String) {
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) { helpCenter().second.vote(articleId, direction) }
                feedbackBanner.questionView.setText(R.string.guide_article_feedback_thanks)
            } catch (e: Exception) {
                feedbackBanner.render(function { it })
            }
        }
    }

    companion object {
        const val EXTRA_ARTICLE_ID = "articleId"
        const val EXTRA_LOCALE = "locale"
        const val EXTRA_TITLE = "title"
        const val EXTRA_BODY = "body"
        const val EXTRA_HTML_URL = "htmlUrl"
        const val VOTE_UP = "up"
        const val VOTE_DOWN = "down"
        private const val BACKGROUND = 0xFFF8F9F9.toInt()
        private const val TEXT = 0xFF2F3941.toInt()
        private const val ACCENT = 0xFF1F73B7.toInt()

        /**
         * Loads the article of arguments {articleId, locale (optional)} and opens the viewer on it;
         * an article that can't be loaded opens the viewer on its failure label.
         */
        @JvmStatic
        suspend fun start(activity: Activity, arguments: Map<*, *>) {
            val articleId = (arguments[EXTRA_ARTICLE_ID] as Number).toLong()
            val locale = arguments[EXTRA_LOCALE]?.toString() ?: Locale.getDefault().toLanguageTag().lowercase()
            val intent = Intent(activity, GuideArticleViewerActivity::class.java).putExtra(EXTRA_ARTICLE_ID, articleId).putExtra(EXTRA_LOCALE, locale)
            val article = try {
                withContext(Dispatchers.IO) { load(articleId, locale) }
            } catch (e: Exception) {
                null
            }
            if (article != null) {
                intent.putExtra(EXTRA_TITLE, article.title.orEmpty()).putExtra(EXTRA_BODY, article.htmlBody).putExtra(EXTRA_HTML_URL, article.htmlUrl)
            }
            activity.startActivity(intent)
        }

        private suspend fun load(articleId: Long, locale: String): GuideArticle {
            val article = helpCenter().second.getArticle(locale, articleId).article
            return GuideArticle(article.id, article.locale, article.htmlUrl, article.title, article.body, emptyList<Any>())
        }

        /** The channel's brand (the first the brands endpoint names) and the API of its help centre. */
        private suspend fun helpCenter(): Pair<Brand, HelpCenterApi> {
            val config = Zendesk.instance.lorlaVex.getConfig()
            val settings = GuideKitSettings(config.baseUrl, config.integrationId)
            val brandsApi = retrofit(settings.baseUrl).create(BrandsApi::class.java)
            val brands = brandsApi.getBrands(settings.channelId) as BrandsDto
            val dto = brands.brands.first() as BrandDto
            val brand = Brand(dto.channelId, dto.subdomain, dto.hostMapping)
            val host = if (brand.hostMapping.contains("://")) brand.hostMapping else if (brand.hostMapping.isEmpty()) settings.baseUrl else "https://${brand.hostMapping}/"
            return brand to retrofit(host).create(HelpCenterApi::class.java)
        }

        private fun retrofit(baseUrl: String): Retrofit {
            val converter = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
            return RetrofitProvider(NetworkModule(), { baseUrl }, { OkHttpClient() }, { converter }).get() as Retrofit
        }

        private fun function(body: (Any?) -> Any?) = object : UnaryFunction<Any?, Any?> {
            override fun invoke(p1: Any?): Any? = body(p1)
        }
    }
}
