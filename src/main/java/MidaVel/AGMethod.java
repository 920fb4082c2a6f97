/*
 * Binds a target object and a method name into a reflective callback. The constructor looks up a
 * public method on the target's runtime class that takes either no parameters or exactly one
 * parameter of the response type's connection class. invoke later calls that method on the same
 * target. The reflection exceptions the code catches are printed and turn into a null Method or a
 * null result.
 */
package MidaVel;

import EvroZo.AGConnectionResponse;

import RalnoLix.AG;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wraps a Java reflection Method to make invoking callbacks easier.
 */
public class AGMethod extends AGMethodBase{

    public Method method;
    public Object methodClass;
    public String methodName;
    public AGConnectionResponse responseType;

    private static final String TAG = AGMethod.class.getSimpleName();

    public AGMethod(Object methodClass, String methodName, AGConnectionResponse responseType){
        this.methodClass = methodClass;
        this.methodName = methodName;
        this.responseType = responseType;
        // responseType must be non-null here because its connection class is read; a null
        // connection class selects the no-argument overload.
        this.method = generateMethod(this.methodClass,this.methodName, this.responseType.getConnectionClass());

        if(this.method == null)
            AG.log(TAG, "Method " + this.methodName+ " of class " + this.methodClass.getClass().getSimpleName() + " is null");
    }

    @Override
    public void release(){

        this.method = null;
        this.methodClass = null;
        this.methodName = null;
        this.responseType = null;

        super.release();
    }

    @Override
    public AGMethod copy(){
        // The copy repeats the reflective lookup instead of reusing the resolved Method.
        return new AGMethod(this.methodClass, this.methodName, this.responseType);
    }

    @Override
    public Object invoke(Object... params){
        try {
            // Arguments must match the resolved signature; a void method also yields null, so null
            // alone does not signal failure.
            return this.method.invoke(this.methodClass, params);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Method generateMethod(Object aClass, String methodName, Class<?> param){
        try {

            if(param == null) {
                // getMethod matches exact parameter types and finds public methods only, including
                // inherited ones.
                return aClass.getClass().getMethod(methodName);
            }else {
                return aClass.getClass().getMethod(methodName, param);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }
}
