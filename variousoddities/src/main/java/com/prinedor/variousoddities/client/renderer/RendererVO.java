/*
 * Draws each EntityVO with one fixed texture and three extra layers, and before passing each frame
 * to the superclass render it can rebuild the model and, for a ModelBiped, copies the entity's
 * func_70093_af flag into the model's field_78117_n. The texture is built once from the
 * constructor's name, and setToDebug turns on the per-frame rebuild.
 */
package com.prinedor.variousoddities.client.renderer;

import com.prinedor.variousoddities.client.renderer.layer.LayerArrowVO;
import com.prinedor.variousoddities.client.renderer.layer.LayerCustomHeadVO;
import com.prinedor.variousoddities.entity.EntityVO;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerElytra;
import net.minecraft.util.ResourceLocation;

public class RendererVO extends RenderLiving<EntityVO>
{
	public final ResourceLocation texture;
	
	private boolean debugMode = false;
	
	public RendererVO(RenderManager rendermanagerIn, ModelBase model, String name)
	{
		super(rendermanagerIn, model, 0.0F);
		
		// The name is lower-cased into the path, so "Goblin" gives
		// varodd:textures/entity/goblin.png.
		texture  = new ResourceLocation("varodd:textures/entity/"+name.toLowerCase()+".png");
		
		this.func_177094_a(new LayerArrowVO(this));
        this.func_177094_a(new LayerCustomHeadVO(this.func_177087_b()));
        this.func_177094_a(new LayerElytra(this));
	}
	
	@Override
	protected ResourceLocation func_110775_a(EntityVO entity)
	{
		return texture;
	}
	
	/**
	 * Actual render method
	 */
	@Override
    public void func_76986_a(EntityVO entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		if(debugMode)
		{
			// Rebuild the model each frame so model changes show up while debugging
			try
			{
				// The model class needs a public no-argument constructor; if creation fails, the
				// trace is printed and the old model stays in use.
				field_77045_g = field_77045_g.getClass().newInstance();
			}
			catch(Exception e) { e.printStackTrace(); }
		}
		
		if(func_177087_b() instanceof ModelBiped)
		{
			ModelBiped model = (ModelBiped)this.func_177087_b();
			model.field_78117_n = entity.func_70093_af();
		}
		
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}
	
	public void setToDebug()
	{
		this.debugMode = true;
	}
	
	/**
	 * Left empty, so the superclass's work in this hook is skipped for every EntityVO.
	 */
	@Override
    protected void func_77041_b(EntityVO entitylivingbaseIn, float partialTickTime)
    {
    }
}
