/*
 * Stand-in for the live SDK's native library libmainframe.so, which com.bratevik.jni.YYSdk loads.
 * It binds YYSdk's native methods that the app calls and hands each call to the stand-in session
 * service com.hjc.platform.Mainframe (stubs/), then calls YYSdk.onEvent with every event that the
 * service returns, as the real library calls back into YYSdk. Built by build.sh.
 */
#include <jni.h>
#include <stddef.h>

#define SERVICE "com/hjc/platform/Mainframe"

/* The YYSdk that InitSDK got; events go to it. NULL before InitSDK and after DeInitSDK. */
static jobject sdk = NULL;

/* FindClass from a native method searches the class loader of YYSdk, which also holds stubs/. */
static jclass service(JNIEnv *env)
{
    return (*env)->FindClass(env, SERVICE);
}

JNIEXPORT void JNICALL Java_com_bratevik_jni_YYSdk_InitSDK(JNIEnv *env, jobject thiz)
{
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID getPackageName = (*env)->GetMethodID(env, cls, "getPackageName", "()[B");
    jobject pkg;
    jclass svc;
    if (getPackageName == NULL)
        return;
    pkg = (*env)->CallObjectMethod(env, thiz, getPackageName);
    if ((*env)->ExceptionCheck(env) || (svc = service(env)) == NULL)
        return;
    (*env)->CallStaticVoidMethod(env, svc, (*env)->GetStaticMethodID(env, svc, "init", "([B)V"), pkg);
    if ((*env)->ExceptionCheck(env))
        return;
    if (sdk != NULL)
        (*env)->DeleteGlobalRef(env, sdk);
    sdk = (*env)->NewGlobalRef(env, thiz);
}

JNIEXPORT void JNICALL Java_com_bratevik_jni_YYSdk_DeInitSDK(JNIEnv *env, jclass cls)
{
    jclass svc = service(env);
    if (svc == NULL)
        return;
    (*env)->CallStaticVoidMethod(env, svc, (*env)->GetStaticMethodID(env, svc, "release", "()V"));
    if (sdk != NULL) {
        (*env)->DeleteGlobalRef(env, sdk);
        sdk = NULL;
    }
}

/* 0 when the request was handled and its events delivered; -1 before InitSDK or for a request
 * that is not one. */
JNIEXPORT jint JNICALL Java_com_bratevik_jni_YYSdk_sendRequest(JNIEnv *env, jclass cls, jbyteArray data)
{
    jclass svc;
    jobjectArray events;
    jmethodID onEvent;
    jsize i, n;
    if (sdk == NULL || data == NULL || (svc = service(env)) == NULL)
        return -1;
    events = (jobjectArray) (*env)->CallStaticObjectMethod(env, svc,
            (*env)->GetStaticMethodID(env, svc, "request", "([B)[[B"), data);
    if ((*env)->ExceptionCheck(env) || events == NULL)
        return -1;
    onEvent = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, sdk), "onEvent", "([B)V");
    n = (*env)->GetArrayLength(env, events);
    for (i = 0; i < n; i++) {
        jobject event = (*env)->GetObjectArrayElement(env, events, i);
        (*env)->CallVoidMethod(env, sdk, onEvent, event);
        (*env)->DeleteLocalRef(env, event);
        if ((*env)->ExceptionCheck(env))
            return -1;
    }
    return 0;
}

static jbyteArray token(JNIEnv *env, const char *method, jbyteArray input)
{
    jclass svc;
    if (input == NULL || (svc = service(env)) == NULL)
        return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, svc,
            (*env)->GetStaticMethodID(env, svc, method, "([B)[B"), input);
}

JNIEXPORT jbyteArray JNICALL Java_com_bratevik_jni_YYSdk_getYCTokenHex(JNIEnv *env, jclass cls, jbyteArray input)
{
    return token(env, "tokenHex", input);
}

JNIEXPORT jbyteArray JNICALL Java_com_bratevik_jni_YYSdk_getYCTokenBin(JNIEnv *env, jclass cls, jbyteArray input)
{
    return token(env, "tokenBin", input);
}
