package AGPhotoManager;

/**
 * Photo manager held by the engine; it keeps no state, so release has nothing to free.
 */
public class AGPhotoManager
{
    public void release()
    {
        
    }
}
