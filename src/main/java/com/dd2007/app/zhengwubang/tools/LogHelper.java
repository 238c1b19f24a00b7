/*
 * Writes log lines through android.util.Log. Failed responses go out as a framed block, and web
 * urls go under a fixed tag. Info and error lines start with the caller's file, line, method,
 * thread and class. logInfo and logError find the caller at a fixed depth in the current stack
 * trace, so each must be called straight from the code whose location should appear.
 */
package com.dd2007.app.zhengwubang.tools;

import android.util.Log;

public class LogHelper {
    public LogHelper() {
    }

    public static void logResponseError(String tagPrefix, String message) {
        // The caller-supplied prefix appears in the text as currentClass; the Log tag itself stays
        // fixed.
        Log.e("Acme", " \n************Start*************\n" + "currentClass: " + tagPrefix + "\n" + "responseMsg: " + message + "\n" + "************End*************");
    }

    // log 信息
    public static void logInfo(String tag, String msg) {
        Thread currentThread = Thread.currentThread();
        StackTraceElement[] traceElements = currentThread.getStackTrace();
        // Index 3 skips getThreadStackTrace, getStackTrace and logInfo, so the frame describes the
        // code that called logInfo; adding a wrapper between caller and this method shifts the
        // frame and logs the wrong location.
        StackTraceElement info = traceElements[3];
        // The Log tag is the fixed prefix plus tag; tag Login gives a tag ending in /.../Login.
        Log.i(getTagPrefix() + tag, buildStackInfo(info) + msg);
    }

    // 打印web地址
    public static void logWebUrl(String msg) {
        Log.e("WEB_URL", msg);
    }

    // log 错误
    private static void logErrorWithStack(String tag, String msg) {
        Thread currentThread = Thread.currentThread();
        StackTraceElement[] traceElements = currentThread.getStackTrace();
        // Index 4 passes over getThreadStackTrace, getStackTrace, this method and logError, so it
        // names whoever called logError; calling this method from anywhere else shifts the frame.
        StackTraceElement info = traceElements[4];
        Log.e(getTagPrefix() + tag, buildStackInfo(info) + msg);
    }

    public static void logError(String error) {
        // An empty tag leaves the Log tag as the prefix alone.
        logErrorWithStack("", error);
    }

    /**
     * 创建堆栈信息
     */
    private static String buildStackInfo(final StackTraceElement traceElement) {
        // 线程名字

        final String threadName = Thread.currentThread().getName();
        final long threadId = Thread.currentThread().getId();
        final String fileName = traceElement.getFileName();
        final String className = traceElement.getClassName();
        final String methodName = traceElement.getMethodName();
        final String lineNumber = "lineNumber=" + traceElement.getLineNumber();
        final String method = "methodName=" + methodName;
        final String threadID = "threadID=" + threadId;
        final String threadNameStr = "threadName=" + threadName;
        final String classNameStr = "className=" + className;


        // The result looks like "[ Main.java, lineNumber=42, methodName=onCreate, threadID=1,
        // threadName=main, className=com.x.Main ] ", and the message follows it directly.
        StringBuilder stackInfoBuilder = new StringBuilder();
        stackInfoBuilder.append("[ ");
        stackInfoBuilder.append(fileName);
        stackInfoBuilder.append(", ");

        stackInfoBuilder.append(lineNumber);
        stackInfoBuilder.append(", ");

        stackInfoBuilder.append(method);
        stackInfoBuilder.append(", ");

        stackInfoBuilder.append(threadID);
        stackInfoBuilder.append(", ");

        stackInfoBuilder.append(threadNameStr);
        stackInfoBuilder.append(", ");

        stackInfoBuilder.append(classNameStr);
        stackInfoBuilder.append(" ] ");

        return stackInfoBuilder.toString();
    }

    private static String getTagPrefix() {
        return "AcmeSoft_zhengwubang" + "/.../";
    }


}
