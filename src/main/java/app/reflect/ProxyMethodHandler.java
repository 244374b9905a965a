/*
 * Controls how parameters are described and how interface default methods are handled. The base
 * class numbers parameters from one, reports no default methods and throws AssertionError from
 * invokeDefault, so invokeDefault may only follow a true isDefaultMethod. Java8MethodHandler
 * detects defaults with Method.isDefault and passes the invocation to AbstractSetBase.invoke.
 * Java8NamedParameterHandler does the same and also prefers compiled parameter names.
 */
package app.reflect;

import android.annotation.TargetApi;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public class ProxyMethodHandler
{
  @TargetApi(24)
  @IgnoreJRERequirement
  public static final class Java8MethodHandler extends ProxyMethodHandler
  {
    @Override
    public final Object invokeDefault(final Class<?> targetClass, final Method targetMethod, final Object rawValue, final Object[] unwrappedArguments) throws Throwable
    {
      return AbstractSetBase.invoke( targetClass, targetMethod, rawValue, unwrappedArguments );
    }

    @Override
    public final boolean isDefaultMethod(final Method targetMethod)
    {
      return targetMethod.isDefault();
    }
  }

  @IgnoreJRERequirement
  public static final class Java8NamedParameterHandler extends ProxyMethodHandler
  {
    @Override
    public final String parameterDescription(final int index, final Method targetMethod)
    {
      // index is zero-based into getParameters(), and an out-of-range index throws
      // ArrayIndexOutOfBoundsException. Names are present only when the class file recorded them;
      // otherwise the numbered form from the base class is used.
      final Parameter param = targetMethod.getParameters()[index];
      if ( param.isNamePresent() )
      {
        return "parameter '" + param.getName() + "'";
      }
      else
      {
        return super.parameterDescription(index, targetMethod);
      }
    }

    @Override
    public final Object invokeDefault(final Class<?> targetClass, final Method targetMethod, final Object rawValue, final Object[] unwrappedArguments) throws Throwable
    {
      return AbstractSetBase.invoke( targetClass, targetMethod, rawValue, unwrappedArguments );
    }

    @Override
    public final boolean isDefaultMethod(final Method targetMethod)
    {
      return targetMethod.isDefault();
    }
  }

  public String parameterDescription(final int index, final Method targetMethod)
  {
    // Index 0 gives "parameter #1".
    return "parameter #" + (index + 1);
  }

  public Object invokeDefault(final Class<?> targetClass, final Method targetMethod, final Object rawValue, final Object[] unwrappedArguments) throws Throwable
  {
    throw new AssertionError();
  }

  public boolean isDefaultMethod(final Method targetMethod)
  {
    return false;
  }
}
