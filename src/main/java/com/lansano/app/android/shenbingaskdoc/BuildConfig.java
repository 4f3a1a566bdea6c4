package com.lansano.app.android.shenbingaskdoc;

/**
 * 自动生成的类。不要修改！不要修改这个文件！
 *    <br>
 * 使用常量‘ BuildConfig.DEBUG ’代替 debug 和发行版本两者的编译之间，切换您的项目。
 */

final public class BuildConfig {
    final public static boolean DEBUG = true;
}
