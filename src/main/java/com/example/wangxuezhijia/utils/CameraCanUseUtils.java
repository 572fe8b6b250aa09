package com.example.wangxuezhijia.utils;

import android.hardware.Camera;

public class CameraCanUseUtils {
    /**
     * 调用相机拍照前判断相机是否可用
     */
    public static boolean isCameraCanUse(){
        boolean canUse = false;
        Camera mCamera = null;
        try {
            mCamera = Camera.open(0);
            mCamera.setDisplayOrientation(90);
            canUse = true;
        } catch (Exception e) {
        }
        // The camera is released whenever open succeeded; otherwise mCamera is still null.
        if (mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }

}
