/*
 * Fills a flat float array with four-float entries built from the items of an l6.a_2. Each entry
 * gets an x extent of width centred on the item's z value and a y extent running between zero and
 * its x value, optionally swapped and scaled.
 */
package app.render.batch;

import h6.c_2;

public class SpriteBatch {
    public boolean mirrored;
    public final float[] vertices;
    public boolean enabled;
    /**
     * Next free slot in vertices; putQuad advances it by four per entry, and it throws past the
     * array's end.
     */
    public int writeIndex;
    public float width;
    public float scaleX;
    public float scaleY;

    {
        scaleX = 1.0f;
        scaleY = 1.0f;
        writeIndex = 0;
    }

    public SpriteBatch(int maxVertices, boolean enabled) {
        this.vertices = new float[maxVertices];
        this.mirrored = false;
        width = 1.0f;
        this.enabled = enabled;
    }

    public final void putQuad(float x, float y, float tx, float ty){
        vertices[writeIndex++] = x;
        vertices[writeIndex++] = y;
        vertices[writeIndex++] = tx;
        vertices[writeIndex++] = ty;
    }

    public void addSprites(l6.a_2 sprites) {
        // The loop bound is H() times scaleX; with scaleX 1.0 and H() returning 5, indices 0 to 4
        // are read.
        float spriteCount = sprites.H() * scaleX;
        float hw = width / 2.0f;

        for(int i = 0; i < spriteCount; i++) {
            c_2 sprite = sprites.N(i);
            // Null items are skipped and leave no gap in vertices.
            if(sprite == null) continue;

            float horizontalX1 = sprite.z - hw;
            float horizontalX2 = sprite.z + hw;
            // For x = 3 this gives Y1 = 3 and Y2 = 0; for x = -2 it gives Y1 = 0 and Y2 = -2.
            float verticalY1 = sprite.x >= 0.0f ? sprite.x : 0.0f;
            float verticalY2 = sprite.x <= 0.0f ? sprite.x : 0.0f;

            if(this.mirrored) {
                float tmp = verticalY1;
                verticalY1 = verticalY2;
                verticalY2 = tmp;
            }

            // Only the side away from zero is scaled by scaleY.
            float y01 = (verticalY1 > 0.0f ? verticalY1 * scaleY : verticalY1);
            // With x = 3 and not mirrored, y01 = 3 * scaleY and y02 = 0; with x = -2, y01 = 0 and
            // y02 = -2 * scaleY.
            float y02 = (verticalY1 > 0.0f ? verticalY2 : verticalY2 * scaleY);

            putQuad(horizontalX1, y01, horizontalX2, y02);
        }

        // Resetting means the next call writes over this one's entries from slot 0.
        writeIndex = 0;
    }
}
