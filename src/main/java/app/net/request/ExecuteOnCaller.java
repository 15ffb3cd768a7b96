/*
 * Runtime marker that BaseRequest.execute reads off onSuccess, onFailed or onFinish to skip
 * main-thread posting.
 */
package app.net.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface ExecuteOnCaller { }               // 标注的回调方法不切换到主线程执行
