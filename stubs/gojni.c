/* Stand-in for libgojni, the native library: each native method hands its call to obvilia.Engine. */
#include <jni.h>

#define FN(type, class, name, ...) \
    JNIEXPORT type JNICALL Java_obvilia_##class##_##name(JNIEnv *env, jobject this, ##__VA_ARGS__)
#define ENGINE jclass e = (*env)->FindClass(env, "obvilia/Engine")
#define PUT(sig, ...) ENGINE; return (*env)->CallStaticIntMethod(env, e, (*env)->GetStaticMethodID(env, e, "put", sig), __VA_ARGS__)
#define CALL(kind, name, sig, ...) ENGINE; \
    jint refnum = (*env)->GetIntField(env, this, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, this), "refnum", "I")); \
    jobject o = (*env)->CallStaticObjectMethod(env, e, (*env)->GetStaticMethodID(env, e, "get", "(I)Ljava/lang/Object;"), refnum); \
    return (*env)->Call##kind##Method(env, o, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, o), name, sig), ##__VA_ARGS__)
#define OP(name, sig, ...) CALL(Object, #name, "(Lobvilia/Context;" sig, ctx, ##__VA_ARGS__)
#define L(class) "Lobvilia/" #class ";"

FN(jint, AtomicInt64, _1_1New) {
    jclass a = (*env)->FindClass(env, "java/util/concurrent/atomic/AtomicLong");
    PUT("(Ljava/lang/Object;)I", (*env)->NewObject(env, a, (*env)->GetMethodID(env, a, "<init>", "()V")));
}
FN(jlong, AtomicInt64, add, jlong delta) { CALL(Long, "addAndGet", "(J)J", delta); }
FN(jboolean, AtomicInt64, compareAndSwap, jlong old, jlong new) { CALL(Boolean, "compareAndSet", "(JJ)Z", old, new); }
FN(jlong, AtomicInt64, load) { CALL(Long, "get", "()J"); }
FN(void, AtomicInt64, store, jlong value) { CALL(Void, "set", "(J)V", value); }
FN(jlong, AtomicInt64, swap, jlong new) { CALL(Long, "getAndSet", "(J)J", new); }

FN(jint, Session, _1_1NewSession, jobject config) { PUT("(" L(Context) L(SessionConfig) ")I", NULL, config); }
FN(jint, Session, _1_1NewSessionWithContext, jobject ctx, jobject config) {
    PUT("(" L(Context) L(SessionConfig) ")I", ctx, config);
}
FN(jobject, Session, checkIn, jobject ctx, jobject config) { OP(checkIn, L(CheckInConfig) ")" L(CheckInInfo), config); }
FN(jobject, Session, geolocate, jobject ctx) { OP(geolocate, ")" L(GeolocateResults)); }
FN(jobject, Session, newContext) { CALL(Object, "newContext", "(J)" L(Context), (jlong)-1); }
FN(jobject, Session, newContextWithTimeout, jlong seconds) { CALL(Object, "newContext", "(J)" L(Context), seconds); }
FN(jstring, Session, ooniRunFetch, jobject ctx, jlong id) { OP(ooniRunFetch, "J)Ljava/lang/String;", id); }
FN(jobject, Session, submit, jobject ctx, jstring inputJSON) {
    OP(submit, "Ljava/lang/String;)" L(SubmitMeasurementResults), inputJSON);
}
FN(jobject, Session, webConnectivity, jobject ctx, jobject config) {
    OP(webConnectivity, L(WebConnectivityConfig) ")" L(WebConnectivityResults), config);
}
