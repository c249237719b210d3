#include <jni.h>

JNIEXPORT jstring JNICALL
Java_us_com_melvonia_App_stringFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env,
            "Wq7Lm2Xc9Rt4Vb8Nz1Kp5Hd3Gs6Jf0Ay2Ue7Io4Pw9Qe1Rt8Yu3Iz6Ox5Cv2Bn7MaDictionary");
}
