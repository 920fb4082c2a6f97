package net.AddiktiveGames.androidengine;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** The game keeps its state in static tables: each test gets its own class loader, so nothing carries over. */
public class GameRunner extends RobolectricTestRunner
{
    public GameRunner(Class<?> c) throws InitializationError { super(c); }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod m)
    {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(m)).addInstrumentedClass(m.getName()).build();
    }
}
