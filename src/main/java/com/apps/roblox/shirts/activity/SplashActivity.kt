/*
 * Splash screen that loads remote app configuration, stores it in preferences, then starts
 * billing, shows either an update prompt or ads, and schedules the next screen. onCreate builds
 * the view binding, creates the shared helpers held in the companion object, starts a typing
 * animation and queues a Volley request for the config. setData parses a JSON body, writes its
 * values into the AppPrefs and AdPrefs preferences, and then calls prepareStartup on the same
 * activity. prepareStartup reads those preferences back, so setData must finish its writes first.
 * Any JSONException is sent to the same ErrorCallback and StartupCallback pair that the request
 * itself uses.
 */
package com.apps.roblox.shirts.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.viewbinding.ViewBindings
import com.android.volley.ParseError
import com.android.volley.toolbox.Volley
import app.ads.AdApplication
import app.ads.AdLauncher
import app.ads.UpdateClickListener
import com.airbnb.lottie.LottieAnimationView
import com.apps.roblox.shirts.R
import com.apps.roblox.shirts.textUtils.Typewriter
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.lib.master.ads.OpenAds
import com.apps.roblox.shirts.databinding.ActivitySplashBinding
import d6.RetryPolicy
import ads.InterstitialAds
import ads.NativeAdManager
import e3.AdPrefs
import e3.ApiClient
import e3.AppPrefs
import e3.ConfigRequest
import e3.PurchaseDatabase
import org.json.JSONException
import org.json.JSONObject
import app.download.dialog.ErrorCallback
import app.download.dialog.PurchaseQueryListener
import app.download.dialog.PurchaseUpdateListener
import app.download.dialog.RewardPurchaseCallback
import app.download.dialog.StartupCallback
import y2.ConsentHelper
import a3.BannerItem
import a3.SubscriptionItem
import com.google.gson.Gson
import t2.BillingStateListener
import t2.QueryParams

/**
 * Screen shown at launch; it extends AdLauncher, whose lastAdCode property is set in
 * prepareStartup.
 */
class SplashActivity : AdLauncher() {

    /**
     * Assigned in onCreate only after both child views are found; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySplashBinding
    /**
     * Created in prepareStartup, so it stays uninitialized if the config fails to parse or load
     * and prepareStartup never runs.
     */
    lateinit var billingClient: com.android.billingclient.api.a_2

    /**
     * Filled by setData from the subscription array and then saved through
     * adPrefs.saveSubscriptions; entries are appended and the list is not cleared first.
     */
    val subscriptions = ArrayList<SubscriptionItem>()
    /**
     * Filled by setData from the banner array; only the image and url of each entry are kept, and
     * the whole list is saved as JSON.
     */
    val banners = ArrayList<BannerItem>()

    /**
     * Process-wide state shared with other screens. onCreate assigns the lateinit members, and
     * setData and prepareStartup read them, so both can only run after onCreate has set them up.
     */
    companion object {
        @JvmStatic
        lateinit var apiClient: ApiClient

        @JvmStatic
        lateinit var appPrefs: AppPrefs

        @JvmStatic
        lateinit var adPrefs: AdPrefs

        // The four ad counters and reviewCount hold the last values parsed by setData and keep
        // their 0 default until a config has been parsed in this process.
        @JvmField
        var adsCountOne = 0
        @JvmField
        var adsCountTwo = 0
        @JvmField
        var adsCountThree = 0
        @JvmField
        var adsCountFour = 0
        @JvmField
        var reviewCount = 0

        @JvmStatic
        lateinit var consentHelper: ConsentHelper

        // Created in onCreate as a PurchaseDatabase.
        lateinit var dbHelper: SQLiteOpenHelper

        @JvmStatic
        lateinit var interstitialAds: InterstitialAds

        @JvmStatic
        lateinit var nativeAdManager: NativeAdManager

        // Parses the config body, stores it in preferences, then hands control to prepareStartup.
        // getJSONObject, getJSONArray, getString and getInt throw JSONException when a key is
        // missing or has the wrong type, so every key read here is required. One absent key sends
        // the whole call to the catch block, and prepareStartup is skipped.
        @JvmStatic
        fun setData(activity: SplashActivity, responseBody: String) {
            try {
                val jsonObject = JSONObject(responseBody)

                //App
                val appsObject = jsonObject.getJSONObject("apps")
                // All top-level objects and scalar fields are read before anything is written, so
                // a missing key among them leaves the stored preferences unchanged.
                val versionObject = jsonObject.getJSONObject("version")
                val adsObject = jsonObject.getJSONObject("ads")
                val bannerArray = jsonObject.getJSONArray("banner")
                val subscriptionArray = jsonObject.getJSONArray("subscription")

                //Apps Details
                val appPackage = appsObject.getString("app_package")
                val appEmail = appsObject.getString("app_email")
                val appStore = appsObject.getString("app_store")
                val appPrivacy = appsObject.getString("app_privacy")
                val appTerms = appsObject.getString("app_terms")

                //Version Details
                val appsAds = versionObject.getString("app_ads")
                val appBanner = versionObject.getString("app_banner")
                val appOpen = versionObject.getString("app_open")
                val appSubscription = versionObject.getString("app_subscription")
                val splashAds = versionObject.getString("splash_ads")
                val screenAds = versionObject.getString("screen_ads")
                val appReview = versionObject.getString("app_review")

                // getInt also accepts a numeric string such as "3" and converts it; a non-numeric
                // value throws.
                adsCountOne = versionObject.getInt("ads_count_one")
                adsCountTwo = versionObject.getInt("ads_count_two")
                adsCountThree = versionObject.getInt("ads_count_three")
                adsCountFour = versionObject.getInt("ads_count_four")
                reviewCount = versionObject.getInt("review_count")

                val isVpn = versionObject.getString("is_vpn")
                val isCrawler = versionObject.getString("is_crawler")

                // appUpdate is later compared with == "true", which is case-sensitive, while the
                // other flags go through toBoolean, which ignores case: "True" makes isAppReview
                // true but isAppUpdate false.
                val appUpdate = versionObject.getString("app_update")
                val updateTitle = versionObject.getString("update_title")
                val updateDescription = versionObject.getString("update_description")
                val updateButton = versionObject.getString("update_button")
                val updateUrl = versionObject.getString("update_url")

                //AdsObject Details
                val bannerAdsOne = adsObject.getString("banner_ads_one")
                val bannerAdsTwo = adsObject.getString("banner_ads_two")
                val bannerAdsThree = adsObject.getString("banner_ads_three")
                val bannerAdsFour = adsObject.getString("banner_ads_four")
                val bannerAdsFive = adsObject.getString("banner_ads_five")

                val nativeAdsOne = adsObject.getString("native_ads_one")
                val nativeAdsTwo = adsObject.getString("native_ads_two")
                val nativeAdsThree = adsObject.getString("native_ads_three")
                val nativeAdsFour = adsObject.getString("native_ads_four")
                val nativeAdsFive = adsObject.getString("native_ads_five")
                val nativeAdsSix = adsObject.getString("native_ads_six")
                val nativeAdsSeven = adsObject.getString("native_ads_seven")
                val nativeAdsEight = adsObject.getString("native_ads_eight")
                val nativeAdsNine = adsObject.getString("native_ads_nine")
                val nativeAdsTen = adsObject.getString("native_ads_ten")

                val interstitialAdsOne = adsObject.getString("interstitial_ads_one")
                val interstitialAdsTwo = adsObject.getString("interstitial_ads_two")
                val interstitialAdsThree = adsObject.getString("interstitial_ads_three")
                val interstitialAdsFour = adsObject.getString("interstitial_ads_four")
                val interstitialAdsFive = adsObject.getString("interstitial_ads_five")
                val interstitialAdsSix = adsObject.getString("interstitial_ads_six")
                val interstitialAdsSeven = adsObject.getString("interstitial_ads_seven")
                val interstitialAdsEight = adsObject.getString("interstitial_ads_eight")
                val interstitialAdsNine = adsObject.getString("interstitial_ads_nine")
                val interstitialAdsTen = adsObject.getString("interstitial_ads_ten")

                val openAdsOne = adsObject.getString("open_ads_one")
                val rewardsAdsOne = adsObject.getString("rewards_ads_one")

                //Banner Details
                for (i in 0 until bannerArray.length()) {
                    val jsonBanner = bannerArray.getJSONObject(i)
                    val id = jsonBanner.getInt("banner_id")
                    val title = jsonBanner.getString("banner_title")
                    val image = jsonBanner.getString("banner_image")
                    val url = jsonBanner.getString("banner_url")
                    val status = jsonBanner.getString("banner_status")
                    // Title, id and status are read, so they must be present, but only image and
                    // url go into the item.
                    val banner = BannerItem(image, url)
                    activity.banners.add(banner)
                }
                // A local copy of the companion adPrefs; onCreate must already have set it, or
                // this line throws.
                val adPrefs = adPrefs

                val bannerItems = activity.banners

                // Gson serializes the banner list into a single JSON array string stored under
                // appBanner, replacing any earlier value.
                val editor = adPrefs.prefs.edit()
                val gson = Gson()
                val json = gson.toJson(bannerItems)
                editor.putString("appBanner", json)
                editor.apply()

                //Subscription Details
                if (subscriptionArray != null) {
                    // A malformed entry here throws after appBanner has already been saved, so a
                    // failed parse can leave new banners stored beside old values for everything
                    // else.
                    for (i in 0 until subscriptionArray.length()) {
                        val jsonSubscription = subscriptionArray.getJSONObject(i)
                        val id = jsonSubscription.getInt("subscription_id")
                        val appId = jsonSubscription.getString("app_id")
                        val subscriptionCode = jsonSubscription.getString("subscription_code")
                        val subscriptionTitleOne = jsonSubscription.getString("subscription_title_one")
                        val subscriptionTitleTwo = jsonSubscription.getString("subscription_title_two")
                        val subscriptionTitleThree =
                            jsonSubscription.getString("subscription_title_three")
                        val subscriptionTitleFour =
                            jsonSubscription.getString("subscription_title_four")
                        val subscriptionPrimary = jsonSubscription.getString("subscription_primary")
                        val subscriptionStatus = jsonSubscription.getString("subscription_status")
                        val subscription = SubscriptionItem(
                            subscriptionCode, subscriptionTitleOne, subscriptionTitleTwo,
                            subscriptionTitleThree, subscriptionTitleFour
                        )

                        activity.subscriptions.add(subscription)
                    }
                }
                // Saved even when the array is empty, so an empty list replaces any earlier
                // subscriptions.
                adPrefs.saveSubscriptions(activity.subscriptions)

                adPrefs.saveCounterOne(adsCountOne)

                // Counters two to four and the review counter go straight into adPrefs.prefs under
                // fixed keys, while counter one goes through saveCounterOne.
                val editorTwo = adPrefs.prefs.edit()
                editorTwo.putInt("universalCounterTwo", adsCountTwo)
                editorTwo.apply()

                val editorThree = adPrefs.prefs.edit()
                editorThree.putInt("universalCounterThree", adsCountThree)
                editorThree.apply()

                val editorFour = adPrefs.prefs.edit()
                editorFour.putInt("universalCounterFour", adsCountFour)
                editorFour.apply()

                val editorReview = adPrefs.prefs.edit()
                editorReview.putInt("reviewCounter", reviewCount)
                editorReview.apply()

                // Each editor is applied separately; apply updates the in-memory preferences at
                // once and writes to disk in the background, so prepareStartup, called at the end,
                // reads the new values.
                val editorAppPackage = appPrefs.prefs.edit()
                editorAppPackage.putString("appPackage", appPackage)
                editorAppPackage.apply()

                val editorAppStore = appPrefs.prefs.edit()
                editorAppStore.putString("appStore", appStore)
                editorAppStore.apply()

                val editorAppEmail = appPrefs.prefs.edit()
                editorAppEmail.putString("AppEmail", appEmail)
                editorAppEmail.apply()

                val editorAppPrivacy = appPrefs.prefs.edit()
                editorAppPrivacy.putString("appPrivacy", appPrivacy)
                editorAppPrivacy.apply()

                val editorAppTerms = appPrefs.prefs.edit()
                editorAppTerms.putString("appTerms", appTerms)
                editorAppTerms.apply()

                // toBoolean is true only for "true" in any letter case; any other text, including
                // "1" or "yes", stores false.
                val editorIsAppAds = appPrefs.prefs.edit()
                editorIsAppAds.putBoolean("isAppAds", appsAds.toBoolean())
                editorIsAppAds.apply()

                val editorSplashAds = appPrefs.prefs.edit()
                editorSplashAds.putBoolean("isSplashAds", splashAds.toBoolean())
                editorSplashAds.apply()

                val editorScreenAds = appPrefs.prefs.edit()
                editorScreenAds.putBoolean("isScreenAds", screenAds.toBoolean())
                editorScreenAds.apply()

                val editorIsAppBanner = appPrefs.prefs.edit()
                editorIsAppBanner.putBoolean("isAppBanner", appBanner.toBoolean())
                editorIsAppBanner.apply()

                val editorIsAppOpen = appPrefs.prefs.edit()
                editorIsAppOpen.putBoolean("isAppOpen", appOpen.toBoolean())
                editorIsAppOpen.apply()

                val editorIsAppSubscription = appPrefs.prefs.edit()
                editorIsAppSubscription.putBoolean("isAppSubscription", appSubscription.toBoolean())
                editorIsAppSubscription.apply()

                val editorIsAppReview = appPrefs.prefs.edit()
                editorIsAppReview.putBoolean("isAppReview", appReview.toBoolean())
                editorIsAppReview.apply()

                // isActiveReview is written from the same app_review value as isAppReview, so both
                // are equal after each parse.
                val editorIsActiveReview = appPrefs.prefs.edit()
                editorIsActiveReview.putBoolean("isActiveReview", appReview.toBoolean())
                editorIsActiveReview.apply()

                val editorIsAppUpdate = appPrefs.prefs.edit()
                editorIsAppUpdate.putBoolean("isAppUpdate", appUpdate == "true")
                editorIsAppUpdate.apply()

                val editorAppUpdateTitle = appPrefs.prefs.edit()
                editorAppUpdateTitle.putString("appUpdateTitle", updateTitle)
                editorAppUpdateTitle.apply()

                val editorAppUpdateDescription = appPrefs.prefs.edit()
                editorAppUpdateDescription.putString("appUpdateDescription", updateDescription)
                editorAppUpdateDescription.apply()

                val editorAppUpdateButton = appPrefs.prefs.edit()
                editorAppUpdateButton.putString("appUpdateButton", updateButton)
                editorAppUpdateButton.apply()

                val editorAppUpdateUrl = appPrefs.prefs.edit()
                editorAppUpdateUrl.putString("appUpdateUrl", updateUrl)
                editorAppUpdateUrl.apply()

                // Ad unit strings are stored unchanged; prepareStartup later reads
                // interstitialAdsOne back, with its key name as the fallback.
                val editorBannerAdsOne = appPrefs.prefs.edit()
                editorBannerAdsOne.putString("bannerAdsOne", bannerAdsOne)
                editorBannerAdsOne.apply()

                val editorBannerAdsTwo = appPrefs.prefs.edit()
                editorBannerAdsTwo.putString("bannerAdsTwo", bannerAdsTwo)
                editorBannerAdsTwo.apply()

                val editorBannerAdsThree = appPrefs.prefs.edit()
                editorBannerAdsThree.putString("bannerAdsThree", bannerAdsThree)
                editorBannerAdsThree.apply()

                val editorBannerAdsFour = appPrefs.prefs.edit()
                editorBannerAdsFour.putString("bannerAdsFour", bannerAdsFour)
                editorBannerAdsFour.apply()

                val editorBannerAdsFive = appPrefs.prefs.edit()
                editorBannerAdsFive.putString("bannerAdsFive", bannerAdsFive)
                editorBannerAdsFive.apply()

                val editorNativeAdsOne = appPrefs.prefs.edit()
                editorNativeAdsOne.putString("nativeAdsOne", nativeAdsOne)
                editorNativeAdsOne.apply()

                val editorNativeAdsTwo = appPrefs.prefs.edit()
                editorNativeAdsTwo.putString("nativeAdsTwo", nativeAdsTwo)
                editorNativeAdsTwo.apply()

                val editorNativeAdsThree = appPrefs.prefs.edit()
                editorNativeAdsThree.putString("nativeAdsThree", nativeAdsThree)
                editorNativeAdsThree.apply()

                val editorNativeAdsFour = appPrefs.prefs.edit()
                editorNativeAdsFour.putString("nativeAdsFour", nativeAdsFour)
                editorNativeAdsFour.apply()

                val editorNativeAdsFive = appPrefs.prefs.edit()
                editorNativeAdsFive.putString("nativeAdsFive", nativeAdsFive)
                editorNativeAdsFive.apply()

                val editorNativeAdsSix = appPrefs.prefs.edit()
                editorNativeAdsSix.putString("nativeAdsSix", nativeAdsSix)
                editorNativeAdsSix.apply()

                val editorNativeAdsSeven = appPrefs.prefs.edit()
                editorNativeAdsSeven.putString("nativeAdsSeven", nativeAdsSeven)
                editorNativeAdsSeven.apply()

                val editorNativeAdsEight = appPrefs.prefs.edit()
                editorNativeAdsEight.putString("nativeAdsEight", nativeAdsEight)
                editorNativeAdsEight.apply()

                val editorNativeAdsNine = appPrefs.prefs.edit()
                editorNativeAdsNine.putString("nativeAdsNine", nativeAdsNine)
                editorNativeAdsNine.apply()

                val editorNativeAdsTen = appPrefs.prefs.edit()
                editorNativeAdsTen.putString("nativeAdsTen", nativeAdsTen)
                editorNativeAdsTen.apply()

                val editorInterstitialAdsOne = appPrefs.prefs.edit()
                editorInterstitialAdsOne.putString("interstitialAdsOne", interstitialAdsOne)
                editorInterstitialAdsOne.apply()

                val editorInterstitialAdsTwo = appPrefs.prefs.edit()
                editorInterstitialAdsTwo.putString("interstitialAdsTwo", interstitialAdsTwo)
                editorInterstitialAdsTwo.apply()

                val editorInterstitialAdsThree = appPrefs.prefs.edit()
                editorInterstitialAdsThree.putString("interstitialAdsThree", interstitialAdsThree)
                editorInterstitialAdsThree.apply()

                val editorInterstitialAdsFour = appPrefs.prefs.edit()
                editorInterstitialAdsFour.putString("interstitialAdsFour", interstitialAdsFour)
                editorInterstitialAdsFour.apply()

                val editorInterstitialAdsFive = appPrefs.prefs.edit()
                editorInterstitialAdsFive.putString("interstitialAdsFive", interstitialAdsFive)
                editorInterstitialAdsFive.apply()

                val editorInterstitialAdsSix = appPrefs.prefs.edit()
                editorInterstitialAdsSix.putString("interstitialAdsSix", interstitialAdsSix)
                editorInterstitialAdsSix.apply()

                val editorInterstitialAdsSeven = appPrefs.prefs.edit()
                editorInterstitialAdsSeven.putString("interstitialAdsSeven", interstitialAdsSeven)
                editorInterstitialAdsSeven.apply()

                val editorInterstitialAdsEight = appPrefs.prefs.edit()
                editorInterstitialAdsEight.putString("interstitialAdsEight", interstitialAdsEight)
                editorInterstitialAdsEight.apply()

                val editorInterstitialAdsNine = appPrefs.prefs.edit()
                editorInterstitialAdsNine.putString("interstitialAdsNine", interstitialAdsNine)
                editorInterstitialAdsNine.apply()

                val editorInterstitialAdsTen = appPrefs.prefs.edit()
                editorInterstitialAdsTen.putString("interstitialAdsTen", interstitialAdsTen)
                editorInterstitialAdsTen.apply()

                val editorOpenAdsOne = appPrefs.prefs.edit()
                editorOpenAdsOne.putString("openAdsOne", openAdsOne)
                editorOpenAdsOne.apply()

                val editorRewardsAdsOne = appPrefs.prefs.edit()
                editorRewardsAdsOne.putString("rewardsAdsOne", rewardsAdsOne)
                editorRewardsAdsOne.apply()

                // Runs only when every read above succeeded; on failure the catch block takes
                // over, and no billing, dialog or navigation starts from here.
                activity.prepareStartup()
            } catch (e: JSONException) {
                Log.e("SplashActivity", "setData: ${e.message}")
                e.printStackTrace()
                // The parse error is wrapped in a Volley ParseError and sent to the same
                // ErrorCallback over StartupCallback that onCreate gives the request, so bad JSON
                // and request errors end in one handler.
                ErrorCallback(StartupCallback(activity)).onErrorResponse(ParseError(e))
            }
        }
    }

    /**
     * Runs after setData has stored the config. It sets up billing, then either blocks on an
     * update dialog or shows ads and schedules the next screen.
     */
    fun prepareStartup() {
        // PurchaseUpdateListener.INSTANCE is a shared singleton listener passed to the billing
        // client constructor.
        billingClient = com.android.billingclient.api.a_2(this, PurchaseUpdateListener.INSTANCE)
        billingClient.w(object : BillingStateListener {
            override fun onBillingSetupFinished(result: com.android.billingclient.api.c_2) {
                // A query with product type subs is sent to PurchaseQueryListener only when the
                // result's a field is 0; any other value does nothing, and so does a disconnect.
                if (result.a == 0) {
                    billingClient.C(
                        QueryParams.QueryParamsBuilder().apply { productType = "subs" }.build(),
                        PurchaseQueryListener.INSTANCE
                    )
                }
            }
            override fun onBillingServiceDisconnected() = Unit
        })

        // When the update flag is set, the dialog is the only outcome: no ads are shown and no
        // navigation is scheduled. Because it is not cancelable, back presses do not dismiss it.
        if (appPrefs.prefs.getBoolean("isAppUpdate", false)) {
            // The fallbacks are the key-like strings shown, and they are used only if setData
            // never stored a value.
            val appUpdateUrl = appPrefs.prefs.getString("appUpdateUrl", "AppUpdateUrl")
            val appUpdateTitle = appPrefs.prefs.getString("appUpdateTitle", "AppUpdateTitle")
            val appUpdateDescription =
                appPrefs.prefs.getString("appUpdateDescription", "AppUpdateDescription")
            val appUpdateButton = appPrefs.prefs.getString("appUpdateButton", "AppUpdateButton")
            // window!! requires the dialog to have a window, which holds for a Dialog built from
            // an activity context.
            val dialog = Dialog(this)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dailog_update)
            dialog.setCancelable(false)
            val dialogImage = dialog.findViewById<ShapeableImageView>(R.id.dialogImage)
            val dialogTitle = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)
            val dialogDescription = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
            val updateNow = dialog.findViewById<MaterialTextView>(R.id.updateNow)
            dialogImage.setBackgroundResource(R.drawable.icon_update)
            dialogTitle.text = appUpdateTitle
            dialogDescription.text = appUpdateDescription
            updateNow.text = appUpdateButton
            // The button hands the stored update URL, which may be null from getString, to
            // UpdateClickListener.
            updateNow.setOnClickListener(UpdateClickListener(this, appUpdateUrl))

            dialog.show()
        } else {
            // Ads run only when ads are enabled and the AdPrefs counter is not reached; either
            // way, the delayed start below is still posted.
            if (appPrefs.isAdEnabled() && !adPrefs.isCounterReached()) {
                if (appPrefs.hasAdCode()) {
                    // lastAdCode keeps the raw code for AdLauncher even when the open ad switch is
                    // off.
                    val adCode = appPrefs.getAdCode()
                    lastAdCode = adCode
                    // The first '@' segment holds '#'-separated fields: index 1 is the open ad id, index 2 its switch
                    val segments = adCode.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val parts = segments[0].split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val openAdId = parts[1]
                    val showOpenAds = parts[2].toBoolean()
                    if (showOpenAds) {
                        AdApplication.skipOpenAd = false
                        // Requires the application to be an AdApplication, or the cast throws
                        // ClassCastException; openAds itself is read from the AdApplication
                        // companion.
                        application as AdApplication
                        val openAds = AdApplication.openAds
                        // Skips the open ad while one is already on screen, so two are not shown
                        // at once.
                        if (!OpenAds.isShowingAd)
                            openAds.show(openAdId)
                    }
                }
                // The interstitial is requested whether or not an ad code exists, using the stored
                // interstitialAdsOne unit.
                interstitialAds.show(
                    this,
                    appPrefs.prefs.getString("interstitialAdsOne", "interstitialAdsOne")
                )
            }
            // Posted on the calling thread's looper to run 3000 ms later whether or not any ad
            // showed; the ad calls above do not delay it.
            Handler().postDelayed(CategoryStarter(this, 2), 3000)
        }
    }

    /**
     * Inflates the layout by hand, sets up shared helpers and the typing animation, then queues
     * the config request whose callbacks decide what happens next.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // missingId tracks which lookup failed, so the exception below names the first absent
        // view.
        var missingId = R.id.animationView
        val animationView = ViewBindings.findChildViewById(view, R.id.animationView) as LottieAnimationView?
        if (animationView != null) {
            missingId = R.id.writer
            val typewriter = ViewBindings.findChildViewById(view, R.id.writer) as Typewriter?
            if (typewriter != null) {
                // Assumes the inflated root is a CircularRevealLinearLayout; any other root type
                // fails the cast.
                binding = ActivitySplashBinding(view as CircularRevealLinearLayout, animationView, typewriter)
                setContentView(binding.root as CircularRevealLinearLayout)

                // These companion fields must be set before the request is queued, because setData
                // and prepareStartup read appPrefs, adPrefs and interstitialAds.
                interstitialAds = InterstitialAds()
                nativeAdManager = NativeAdManager()
                appPrefs = AppPrefs(this)
                adPrefs = AdPrefs(this)
                consentHelper = ConsentHelper(this)
                dbHelper = PurchaseDatabase(this)

                (binding.writer as Typewriter).setCharacterDelay(100)
                // Resetting charIndex and text and removing pending callbacks before posting
                // characterAdder restarts the typing from the first character instead of running
                // two loops.
                val writer = binding.writer as Typewriter
                writer.typedText = getString(R.string.app_initialize)
                writer.charIndex = 0
                writer.text = ""
                writer.typeHandler.removeCallbacks(writer.characterAdder)
                writer.typeHandler.postDelayed(writer.characterAdder, writer.delay)

                appPrefs = AppPrefs(this)
                // apiClient supplies baseUrl, and the request goes to that base followed by /apps.
                apiClient = ApiClient()
                adPrefs = AdPrefs(this)

                // One StartupCallback is shared by the success and error wrappers, so both
                // outcomes report to the same object.
                val startupCallback = StartupCallback(this)
                val queue = Volley.newRequestQueue(this)
                val request = ConfigRequest(
                    apiClient,
                    apiClient.baseUrl + "/apps",
                    RewardPurchaseCallback(startupCallback),
                    ErrorCallback(startupCallback)
                )
                request.retryPolicy = RetryPolicy(0)
                queue.add(request)
                // Returning here skips the throw below, which runs only when a required view is
                // missing.
                return
            }
        }
        // The exception message names the resource entry of the missing view, for example the
        // writer view when only the animation view was found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
