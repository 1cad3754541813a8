package app.media

import com.misaren.weather.data.bean.LoginResultBean
import com.misaren.weather.data.bean.UserInfoBean
import com.orhanobut.hawk.Hawk

/**
 * The logged-in user's session and the app's few saved values, kept in Hawk. The token is stored
 * under "token", where ApiClient's header interceptor reads it.
 */
object UserSession {
    /**
     * An empty string means no login, and isLogin rests on that.
     */
    fun token(): String = Hawk.get("token", "")

    fun isLogin() = token().isNotEmpty()

    fun userInfo(): UserInfoBean? = Hawk.get("userInfo")

    fun nickName() = userInfo()?.nickName ?: ""

    fun avatarUrl() = userInfo()?.avatar ?: ""

    /**
     * Saves a login result: its token, and its fields copied onto its profile.
     */
    fun save(user: LoginResultBean) {
        // This runs first so the copied fields are in the profile saved below.
        user.completeUserInfo()
        Hawk.put("token", user.token)
        saveUserInfo(user.profile!!)
    }

    fun saveUserInfo(info: UserInfoBean) {
        Hawk.put("userInfo", info)
    }

    /**
     * Only the login is cleared. The city and launch count stay.
     */
    fun clear() {
        Hawk.delete("token")
        Hawk.delete("userInfo")
    }

    fun getCity(): String = Hawk.get("city", "")

    fun saveCity(city: String) {
        Hawk.put("city", city)
    }

    /**
     * Before the first save, the count is 0.
     */
    fun getLaunchCount(): Int = Hawk.get("launchCount", 0)

    fun setLaunchCount(count: Int) {
        Hawk.put("launchCount", count)
    }
}
