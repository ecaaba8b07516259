/*
 * Stand-in for the game's native library, libcocos2dcpp.so: the cocos2d-x game itself is not here.
 * Each native method that Quanminyingjiu declares prints its own name and does no more.
 */
#include <jni.h>
#include <stdio.h>

static void say(const char *name) {
    puts(name);
    fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_vallaria_panda1_Quanminyingjiu_exite(JNIEnv *env, jclass cls) {
    say("exite");
}

JNIEXPORT void JNICALL Java_com_vallaria_panda1_Quanminyingjiu_nativeSMSTrueCallback(JNIEnv *env, jclass cls) {
    say("nativeSMSTrueCallback");
}

JNIEXPORT void JNICALL Java_com_vallaria_panda1_Quanminyingjiu_nativeSMSFalseCallback(JNIEnv *env, jclass cls) {
    say("nativeSMSFalseCallback");
}
