/*
 * native-lib: the promotion server's addresses for Splash's native methods. No address is held
 * here: each one is read from a setting of the process environment, and an unset setting gives
 * an empty string, which the app treats as "no list".
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value ? value : "");
}

JNIEXPORT jstring JNICALL
Java_com_tools_whistletoflashlight_shakeflashlight_techno_world_Splash_stringToolsHome(JNIEnv *env, jclass cls) {
    return setting(env, "PROMO_HOME_URL");
}

JNIEXPORT jstring JNICALL
Java_com_tools_whistletoflashlight_shakeflashlight_techno_world_Splash_stringToolsBack(JNIEnv *env, jclass cls) {
    return setting(env, "PROMO_BACK_URL");
}

JNIEXPORT jstring JNICALL
Java_com_tools_whistletoflashlight_shakeflashlight_techno_world_Splash_stringToolsBackList(JNIEnv *env, jclass cls) {
    return setting(env, "PROMO_BACK_LIST_URL");
}

JNIEXPORT jstring JNICALL
Java_com_tools_whistletoflashlight_shakeflashlight_techno_world_Splash_stringToolsPrivacy(JNIEnv *env, jclass cls) {
    return setting(env, "PROMO_PRIVACY_URL");
}
