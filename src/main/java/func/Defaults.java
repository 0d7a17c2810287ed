/*
 * Single entry point that returns whatever view type ViewTypeFactory.create builds.
 */
package func;

public abstract class Defaults
{
    
    public static final VIEW_TYPE getDefault( )
    {
        return ViewTypeFactory.create( );
    }
    
}
