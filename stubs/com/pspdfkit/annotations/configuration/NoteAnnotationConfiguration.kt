// Stand-in for the SDK's configuration of the note tool.
package com.pspdfkit.annotations.configuration

interface NoteAnnotationConfiguration : AnnotationConfiguration
